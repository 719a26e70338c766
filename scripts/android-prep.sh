#!/bin/bash
# Unpacks the AARs, puts their classes on the class path, makes R with Debian's aapt (aapt1).
# Usage: android-prep.sh <project dir> <build dir>
set -euo pipefail
BASE="$1"; T="$2"
FW=/usr/share/android-framework-res/framework-res.apk
STAMP="$T/android-prep.stamp"
# Skip when nothing that feeds aapt changed since the last run.
if [ -f "$STAMP" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/pom.xml" "$BASE/scripts" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$T/aars" "$T/aars-test" "$T/generated-sources/r" "$T/robolectric"
mkdir -p "$T/aars" "$T/aars-test" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/robolectric/assets"
unpack() { # aar-dir dest-dir classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$3" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class' >/dev/null
    done
  done
}
unpack "$T/aar-files/main" "$T/aars" "$T/classes"
unpack "$T/aar-files/test" "$T/aars-test" "$T/test-classes"
python3 "$BASE/scripts/aapt1-compat.py" "$T/aars"
# -S order: the app first, then material, appcompat, appcompat-resources, then the rest by name (aapt1: the first wins).
RES=(-S "$BASE/src/main/res")
for first in material appcompat appcompat-resources; do
  for d in "$T"/aars/$first-[0-9]*; do [ -d "$d/res" ] && RES+=(-S "$d/res"); done
done
LIBPKGS=()
for d in "$T"/aars/*; do
  n=$(basename "$d")
  case "$n" in material-[0-9]*|appcompat-[0-9]*|appcompat-resources-[0-9]*) ;; *) [ -d "$d/res" ] && RES+=(-S "$d/res");; esac
  if [ -s "$d/R.txt" ]; then
    LIBPKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets") && cp -r "$BASE/src/main/assets/." "$T/robolectric/assets/" || ASSETS=()
aapt package -f -m --auto-add-overlay --no-crunch -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/robolectric/resources.ap_"
python3 "$BASE/scripts/r-fixup.py" "$T/generated-sources/r" "${LIBPKGS[@]}"
touch "$STAMP"

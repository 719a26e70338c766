#!/usr/bin/env python3
"""Puts android:lStar (API 31, unknown to aapt1) back into the generated R and writes each library's R.

Usage: r-fixup.py <generated R dir> <library package>...
The app's R keeps every id. A library R holds classes that extend the app R's classes, so library bytecode
(getstatic on e.g. androidx.appcompat.R$styleable) resolves each field to the same value.
"""
import os, re, sys

out, libs = sys.argv[1], sys.argv[2:]
app = None
for dp, _, fs in os.walk(out):
    for f in fs:
        if f == "R.java":
            app = os.path.join(dp, f)
src = open(app, encoding="utf-8").read()
pkg = re.search(r"^package ([\w.]+);", src, re.M).group(1)
LSTAR = 0x01010647

def fix(m):
    ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    if LSTAR in ids:
        return m.group(0)
    ids.append(LSTAR)
    ids.sort()
    return m.group(1) + ", ".join("0x%08x" % i for i in ids) + m.group(3)

m = re.search(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)", src)
if m:
    old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    src = src[:m.start()] + fix(m) + src[m.end():]
    new = sorted(old + [LSTAR])
    idx = new.index(LSTAR)
    def shift(mm):
        v = int(mm.group(2))
        return mm.group(1) + str(v + 1 if v >= idx else v) + ";"
    src = re.sub(r"(public static final int ColorStateListItem_\w+ = )(\d+);", shift, src)
    src = src.replace("public static final int ColorStateListItem_android_alpha",
                      "public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_android_alpha" % idx, 1)
# Nested classes open for the library R classes below.
src = re.sub(r"public static final class (\w+) \{", r"public static class \1 {", src)
open(app, "w", encoding="utf-8").write(src)
kinds = re.findall(r"public static class (\w+) \{", src)
for lib in sorted(set(libs)):
    if not lib or lib == pkg:
        continue
    d = os.path.join(out, *lib.split("."))
    os.makedirs(d, exist_ok=True)
    body = "".join("    public static class %s extends %s.R.%s {}\n" % (k, pkg, k) for k in kinds)
    open(os.path.join(d, "R.java"), "w").write("package %s;\n\npublic final class R {\n%s}\n" % (lib, body))

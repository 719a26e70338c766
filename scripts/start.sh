#!/bin/bash
# Starts the app: the shop server stand-in and the launcher activity in Robolectric (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dsurefire.useFile=false -Dsurefire.redirectTestOutputToFile=false "$@"

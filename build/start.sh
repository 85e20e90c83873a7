#!/usr/bin/env bash
# The start command: runs AppStart (src/test/java/com/MimeDex/AppStart.java), which starts the backend
# stand-in and launches the app under Robolectric; native graphics (for the PNG) only where they load (x86).
set -euo pipefail
cd "$(dirname "$0")/.."
mode=LEGACY
[ "$(uname -m)" = x86_64 ] && mode=NATIVE
mkdir -p target
if mvn -B test -Dtest=AppStart -Drobolectric.graphicsMode=$mode > target/start.log 2>&1; then
  sed -n '/^Reached screen/,/^Pic/p' target/start.log
else
  tail -40 target/start.log
  exit 1
fi

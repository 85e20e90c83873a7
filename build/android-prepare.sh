#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies onto the class path, links the
# app's and the libraries' resources with Debian's aapt into R classes and target/app.apk, and writes the
# Robolectric config that points at them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
R=$T/generated-sources/r
rm -rf "$T/aar" "$R"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$R"

res_args=()
packages=()
unpack() { # $1 = aar file, $2 = classes folder
  local d="$T/aar/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 does not take two aapt2 forms: <id name="x"/> and format= on android: attributes.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}

main_aars=$(tr ':' '\n' < "$T/aars.txt")
for a in $main_aars; do unpack "$a" "$T/classes"; done
for a in $(tr ':' '\n' < "$T/aars-test.txt"); do
  grep -qxF "$a" <<< "$main_aars" || unpack "$a" "$T/test-classes"
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I "$FW" -J "$R" -F "$T/app.apk"

# Library code reads its own R: each library package gets an R whose classes extend the app's.
sed -i 's/public static final class/public static class/' "$R/com/MimeDex/R.java"
types=$(sed -n -E 's/^ *public static class ([a-z]+) .*/\1/p' "$R/com/MimeDex/R.java")
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$p" = com.MimeDex ] && continue
  mkdir -p "$R/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends com.MimeDex.R.$t {}"; done
    echo "}"; } > "$R/${p//.//}/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_resource_apk=$PWD/$T/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.MimeDex
CFG

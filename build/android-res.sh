#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after dependency:copy-dependencies put every AAR in target/aars.
#  1. unpacks each AAR; its classes.jar (and libs/*.jar) go to target/classes (androidx.test.* to target/test-classes)
#  2. runs Debian's aapt over src/main/res + every AAR's res/: R.java for the app and each library package
#     into target/generated-sources/r, and the resource APK target/resources.ap_
#  3. writes com/android/tools/test_config.properties for Robolectric into target/test-classes
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "android-res.sh: needs Debian packages aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res_args=(-S "$PWD/src/main/res")
pkgs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  case "$name" in androidx.test.*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  stamp="$out/.aar-$name"
  if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out"
    done
    touch "$stamp"
  fi
  case "$name" in androidx.*) continue ;; esac   # androidx res clash with the support library's attrs
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done

# stand-ins for SDKs no registry serves: stubs/res/<package>/ holds that library's resources; its R is made too
for dir in "$PWD"/stubs/res/*/; do
  [ -d "$dir" ] || continue
  res_args+=(-S "${dir%/}")
  pkgs+=("$(basename "$dir")")
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$PWD/src/main/AndroidManifest.xml" "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo -A "$PWD/src/main/assets" ) \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.talvaro
PROPS

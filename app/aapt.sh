#!/bin/bash
# Runs Debian's aapt over the app's resources and the unpacked AARs' resources:
# R.java for com.dallatia.camviewplus and each AAR package, the resource apk that
# Robolectric loads in binary mode, and test_config.properties that points it there.
set -e
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
APP=$(cd "$(dirname "$0")" && pwd)
ROOT=$(dirname "$APP")
AARS=$ROOT/aars/target/aar
OUT=$APP/target
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
S_ARGS=(-S "$ROOT/src/main/res")
PKGS=()
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && S_ARGS+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && PKGS+=("$p")
done
rm -rf "$OUT/generated-sources/r" && mkdir -p "$OUT/generated-sources/r" "$OUT/test-classes/com/android/tools"
A_ARGS=()
[ -d "$ROOT/src/main/assets" ] && A_ARGS=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$OUT/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -F "$OUT/resources.ap_"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.dallatia.camviewplus
PROPS

#!/bin/bash
# Usage: android-resources.sh <basedir> <target dir> <app package> [extra packages, ':'-separated]
# Input : <target>/aars.txt, <target>/test-aars.txt  (':'-separated .aar paths in Maven dependency
#         order, written by dependency:build-classpath for runtime resp. test scope)
# Output: AAR classes -> <target>/classes (test-only AARs -> <target>/test-classes),
#         R.java for app + every library package -> <target>/generated-sources/r,
#         <target>/resources.ap_, <target>/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=$1; T=$2; PKG=$3; EXTRA_ARG=${4:-}
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
AARS=$T/aars; GEN=$T/generated-sources/r
rm -rf "$AARS" "$GEN"; mkdir -p "$AARS" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

RES_ARGS=(-S "$BASE/src/main/res")
EXTRA_PKGS=()
IFS=: read -r -a EXTRA_PKGS <<< "$EXTRA_ARG" || true
RUNTIME_AARS=":$(cat "$T/aars.txt"):"
i=0
IFS=: read -r -a AAR_FILES < "$T/test-aars.txt" || true
for aar in "${AAR_FILES[@]}"; do
  i=$((i+1))
  d=$AARS/$(printf '%03d' $i)-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  # library classes (+ bundled libs/*.jar) are unpacked straight into target/classes, so javac,
  # kotlinc and surefire see them without extra classpath plumbing; test-only AARs -> test-classes
  if [[ "$RUNTIME_AARS" == *":$aar:"* ]]; then CLASSES=$T/classes; else CLASSES=$T/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$CLASSES"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax that aapt v1 rejects: <id name=".."/> and format= on android: attrs in styleables
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    # aapt2 allows forward references to ids declared later in a layout; aapt v1 needs @+id
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$PKG" ]; then EXTRA_PKGS+=("$p"); fi
done
EXTRA=$(printf '%s\n' "${EXTRA_PKGS[@]}" | sort -u | paste -sd: -)

ASSETS=$BASE/src/main/assets; if [ ! -d "$ASSETS" ]; then ASSETS=$T/empty-assets; mkdir -p "$ASSETS"; fi
CMD=(aapt package -f -m --auto-add-overlay --no-version-vectors
     -M "$BASE/src/main/AndroidManifest.xml"
     -I "$FRAMEWORK_RES"
     "${RES_ARGS[@]}" -A "$ASSETS"
     -J "$GEN" --custom-package "$PKG" --extra-packages "$EXTRA"
     -F "$T/resources.ap_")
echo "${CMD[*]}" > "$T/aapt-command.txt"
"${CMD[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS

#!/usr/bin/env bash
# Compiles the app's resources with every unpacked AAR's res/ through Debian's aapt: writes R classes for the
# app, each AAR's package and the library packages whose R the code names, and target/resources.ap_, which
# Robolectric loads. Run by Maven (generate-sources) after libs/ has unpacked the AARs into libs/target/aar/<name>/.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
packages=com.checkout:com.checkout.frames:company.tap.gosellapi
res_args=()
for aar in libs/target/aar/*/; do
  [ -d "$aar/res" ] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  packages="$packages:$package"
  res_args+=(-S "$aar/res")
  # aapt (v1) rejects three forms that these libraries' resources use; rewrite them in the unpacked copies.
  find "$aar/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  find "$aar/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
    -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res -A src/main/assets "${res_args[@]}" -I "$framework" --extra-packages "$packages" -F target/resources.ap_

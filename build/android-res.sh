#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars (their classes into
# target/classes, their res into target/aar-res) and runs Debian's aapt over our res and theirs:
# the R classes into target/generated-sources/r, the resources and assets into target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Every package the code takes an R from (import ...R, or a bare R in its own package).
CODE_PACKAGES="com.galnolia.common com.galnolia.common.components com.galnolia.common.components.attached
com.galnolia.modules.authentication com.galnolia.modules.client com.galnolia.modules.dashboard
com.galnolia.modules.diary com.galnolia.modules.document com.galnolia.modules.home
com.galnolia.modules.marketing com.galnolia.modules.microsite com.galnolia.modules.news
com.galnolia.modules.notification com.galnolia.modules.profile com.galnolia.modules.quotation
com.galnolia.modules.requests com.ixtevo.v1.mcore.components com.ixtevo.v1.mcore.ui
com.ixtevo.v1.mcore.fcm com.ixtevo.v1.mmedia.crop"

mkdir -p "$T/classes" "$T/aar-res" "$T/generated-sources/r"
if [ ! -f "$T/aar-res/.done" ] || [ -n "$(find "$T/aars" -newer "$T/aar-res/.done" -name '*.aar')" ]; then
  rm -rf "$T/aar-res" && mkdir -p "$T/aar-res"
  for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    tmp="$T/aar-tmp/$name"
    rm -rf "$tmp" && mkdir -p "$tmp"
    unzip -q -o "$aar" -d "$tmp"
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
      mv "$tmp/res" "$T/aar-res/$name"
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -n 1 > "$T/aar-res/$name.package"
    fi
  done
  rm -rf "$T/aar-tmp"
  # aapt 1 refuses three things that newer tools write into AARs.
  find "$T/aar-res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  find "$T/aar-res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$T/aar-res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  touch "$T/aar-res/.done"
fi

res_args=(-S src/main/res)
packages=$(echo $CODE_PACKAGES)
for dir in "$T"/aar-res/*/; do
  name=$(basename "$dir")
  res_args+=(-S "$dir")
  packages="$packages $(cat "$T/aar-res/$name.package")"
done
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets \
  "${res_args[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" \
  --extra-packages "$(echo $packages | tr ' ' '\n' | sort -u | paste -sd:)" -F "$T/resources.ap_"

# aapt 1 knows no res/navigation: the graphs live in res/xml, and each R gets a navigation class
# with the same ids, so R.navigation.<graph> names the graph the code asks for.
find "$T/generated-sources/r" -name R.java -exec perl -0pi -e \
  's/(public static final class xml \{(.*?)\n    \})/$1\n    public static final class navigation {$2\n    }/s' {} +

# Makes R for the app and every AAR package with Debian's aapt, unpacks the AARs' classes into
# target/classes and writes the config Robolectric reads its resources from.
set -e
cd "$(dirname "$0")/.."
for f in target/aars/*.aar; do d=target/aar/$(basename $f .aar); mkdir -p $d; (cd $d && unzip -q -o ../../../$f); done
python3 build/fix.py >/dev/null
S=""; P=""
for d in target/aar/*; do
  [ -d "$d/res" ] && S="$S -S $d/res"
  P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
  [ -f "$d/classes.jar" ] && (mkdir -p target/classes && cd target/classes && unzip -q -o ../../$d/classes.jar -x 'META-INF/*')
done
mkdir -p target/generated-sources/r target/classes src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/classes/resources.ap_ --extra-packages ${P#:}
mkdir -p target/classes/com/android/tools
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/classes/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.cysazo.laekjlr.jiliang
PROPS

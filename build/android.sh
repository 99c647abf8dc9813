#!/bin/bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path, so this unpacks each AAR's classes.jar
# (and libs/*.jar) into target/classes (the test-scoped androidx.test monitor and espresso-idling-resource into
# target/test-classes), links the AARs' res/ and src/main/res with aapt2 against Debian's API 29 framework-res
# into target/resources.ap_ with the R classes in target/generated-sources/r, and tells Robolectric where the
# manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/aar-x $t/aar-res $t/generated-sources/r
links=()
packages=com.bralaro.androidbaseframemvvm.common
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    dest=$t/classes
    [[ $name == monitor-* || $name == espresso-idling-resource-* ]] && dest=$t/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF'
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f $t/aar-res/$name.zip ] || aapt2 compile --dir "$dir/res" -o $t/aar-res/$name.zip
    links+=(-R $t/aar-res/$name.zip)
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
zip=$t/aar-res/src_main_res.zip
rm -f $zip
aapt2 compile --dir src/main/res -o $zip
links+=(-R $zip)
rm -rf $t/generated-sources/r/*
aapt2 link --auto-add-overlay --no-version-vectors --manifest src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${links[@]}" \
  --java $t/generated-sources/r --extra-packages "$packages" -o $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.project.yaonight
PROPS

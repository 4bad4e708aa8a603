#!/usr/bin/env bash
# Run by Maven (phase generate-sources, in the project directory) after maven-dependency-plugin
# has copied the AARs to target/aar/{compile,test}/. Does what the Android Gradle plugin would:
# AAR classes onto the class path, R classes, and the resources APK that Robolectric reads.
# Needs Debian's aapt and android-framework-res (API 29).
set -euo pipefail
shopt -s nullglob
PKG=com.bradelio.distance
T=target A=target/aar FW=/usr/share/android-framework-res/framework-res.apk

# 1. Explode every AAR into a folder of its own.
for f in $A/*/*.aar; do rm -rf "${f%.aar}"; unzip -qo "$f" -d "${f%.aar}"; done

# 2. AARs built against android.support/android.arch: rewrite their classes to androidx (Jetifier's job).
java src/build/Jetify.java $A/compile/{io.insert-koin.koin-android-scope,io.insert-koin.koin-android-viewmodel,com.sothree.slidinguppanel.library}/classes.jar

# 3. Their classes onto the class paths: compile-scope AARs into target/classes, test-scope ones into target/test-classes.
for j in $A/compile/*/classes.jar $A/compile/*/libs/*.jar; do unzip -qo "$j" -d $T/classes; done
for j in $A/test/*/classes.jar; do unzip -qo "$j" -d $T/test-classes; done

# 4. Library res is written for aapt2; three spellings that aapt v1 rejects.
find $A/compile -path '*/res/*' -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#"@id/#"@+id/#g' {} +

# 5. androidx.core >= 1.7 uses android:lStar (API 31), missing from the API 29 framework: give aapt its real id.
mkdir -p $T/lstar/res/values
echo '<manifest package="android"/>' > $T/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $T/lstar/res/values/lstar.xml
aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -F $T/lstar.apk

# 6. The app's R.java and the resources APK (app res first, then every library's res).
rm -rf $T/r && mkdir -p $T/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $(printf -- '-S %s ' $A/compile/*/res) \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I $FW -I $T/lstar.apk -J $T/r -F $T/resources.ap_ 2>&1 | { grep -v 'ResourceType W' || true; }
test -s $T/resources.ap_

# 7. Each library's R (androidx.core.R, androidx.fragment.R, ...) = subclasses of the app's R classes, sharing its ids.
R=$T/r/${PKG//.//}/R.java
sed -i 's/public static final class/public static class/' $R
TYPES=$(sed -n 's/.*public static class \([a-z_]*\) {.*/\1/p' $R)
for m in $A/compile/*/AndroidManifest.xml; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $m | head -1)
  [ "$p" = "$PKG" ] && continue
  mkdir -p $T/r/${p//.//}
  { echo "package $p; public final class R {"; for t in $TYPES; do echo "public static class $t extends $PKG.R.$t {}"; done; echo "}"; } > $T/r/${p//.//}/R.java
done
javac -nowarn -d $T/classes $(find $T/r -name R.java)

# 8. Tell Robolectric where the resources are.
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" $PKG > $T/test-classes/com/android/tools/test_config.properties

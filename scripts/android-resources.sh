#!/usr/bin/env bash
# Unpacks each AAR that the build copied to target/aar, puts its classes.jar into target/classes, hands its res/ to Debian's aapt with the
# app's own, and writes R.java for the app and the libraries, the resource apk, and the config that
# points Robolectric at that apk. Run by the build (generate-sources) from the project folder.
set -euo pipefail
T=target
rm -rf "$T/res-libs" "$T/generated-sources/r"
mkdir -p "$T/res-libs" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
S=()
P=()
for a in "$T"/aar/*.aar; do
  name=$(basename "$a" .aar)
  d="$T/aar/$name"
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -x 'META-INF/*' -d "$T/classes"
  case "$name" in material*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/res-libs/$name"
    # aapt 1 reads neither <id name=".."/> in values files nor a format on android: attributes.
    find "$T/res-libs/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    S+=(-S "$T/res-libs/$name")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case "$pkg" in
      androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate|"") ;;
      *) P+=("$pkg") ;;
    esac
  fi
done
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -A src/main/assets --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CONF
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=book.reader.show
CONF

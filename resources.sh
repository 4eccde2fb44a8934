#!/bin/bash
# Run by Maven: unpacks the AARs in target/aar into target/classes, makes R for the app and each AAR
# and the resource APK that Robolectric reads.
set -e
cd target
rm -rf aar-x gen && mkdir -p aar-x gen classes
res=() pkgs=
for aar in aar/*.aar; do
  dir=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
  [ -s "$dir/R.txt" ] && pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
# aapt1 does not know <id name=...> in values files.
grep -rl '<id name=' aar-x | xargs -r sed -i 's/<id name=/<item type="id" name=/'
aapt p -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -J gen -F resources.apk
javac -d classes $(find gen -name R.java)

#!/bin/bash
# Unpacks each AAR copied to target/aar-files into target/aar/<name>/ (res/ and manifest for aapt),
# and merges their classes.jar and libs/*.jar into target/classes (this module's jar).
set -e
cd "$(dirname "$0")/target"
rm -rf aar classes && mkdir -p aar classes
for f in aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "aar/$n" && unzip -qo "$f" -d "aar/$n"
  # aapt 1 reads ids declared as <item type="id">, not aapt 2's <id> tag
  [ -d "aar/$n/res/values" ] && sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "aar/$n"/res/values/*.xml
  for j in "aar/$n/classes.jar" "aar/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d classes
  done
done
rm -rf classes/META-INF
echo "unpacked $(ls aar | wc -l) AARs"

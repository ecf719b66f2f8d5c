#!/bin/bash
# Inflates every layout of src/main/res/layout under Robolectric and prints the ones that fail.
# Needs R (bash app/aapt.sh) and the class path of one `./build.sh -DskipTests` (as tools/check.sh).
cd "$(dirname "$0")/.."
CP=/tmp/camview-cp.txt
[ -s $CP ] || (cd app && mvn -q -o dependency:build-classpath -Dmdep.outputFile=$CP >/dev/null)
CP="$(sed 's|[^:]*/stubs-1.0.jar||' $CP)"
OUT=$(mktemp -d)
mkdir -p $OUT/r $OUT/t
find app/target/generated-sources/r -name R.java > $OUT/rfiles
javac -nowarn -J-Xmx3g -d $OUT/r @$OUT/rfiles && javac -nowarn -d $OUT/t -cp "$CP" tools/inflate-check/InflateAll.java || exit 1
ls src/main/res/layout | sed 's/\.xml$//' > $OUT/layouts
(cd src/main/res && ls drawable/* mipmap/* | sed -E 's/\.(xml|png)$//' | sed -E 's|^(drawable\|mipmap)[^/]*/|\1/|') > $OUT/drawables
java -Xmx3g -Dlayouts=$OUT/layouts -Ddrawables=$OUT/drawables -Drobolectric.usePreinstrumentedJars=false -Drobolectric.offline=true \
  -Drobolectric.dependency.dir=$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2 \
  -cp "$OUT/t:$OUT/r:app/target/test-classes:$CP" org.junit.runner.JUnitCore InflateAll 2>&1 | grep -E "FAIL |SKIP |inflated [0-9]|drawables [0-9]|^OK|Failures"
rm -rf $OUT

#!/bin/bash
# Compiles the whole tree (src/main/java and stubs/src/main/java) in one javac run against the
# libraries and the generated R, and prints the errors of the files whose path matches $1
# (a grep -E pattern; all when empty), then a count per folder.
# Needs one `./build.sh -DskipTests` first (libraries, R). Run `bash app/aapt.sh` after changing res/.
cd "$(dirname "$0")/.."
CP=/tmp/camview-cp.txt
[ -s $CP ] || (cd app && mvn -q -o dependency:build-classpath -Dmdep.outputFile=$CP >/dev/null)
OUT=$(mktemp -d)
find src/main/java stubs/src/main/java -name "*.java" ! -name "*.[0-9].java" > $OUT/files
javac -J-Xmx4g -proc:none -nowarn -Xmaxerrs 200000 -encoding UTF-8 -d $OUT/classes \
  -cp "$(sed 's|[^:]*/stubs-1.0.jar||' $CP)" -sourcepath app/target/generated-sources/r @$OUT/files > $OUT/err 2>&1
grep -E "^(src|stubs)/.*error:" $OUT/err | grep -E "${1:-.}" | sed -E 's|^src/main/java/||' > $OUT/mine
awk 'f&&/^(src|stubs)\//{f=0} /^(src|stubs)\//{f=0} {if(p) print; p=0} /error:/{print; p=1}' $OUT/err | grep -E -A1 "${1:-.}" | head -${2:-300}
echo "== errors per folder (matching '${1:-.}'):"
sed -E 's|:[0-9]+: error:.*||; s|/[^/]*$||' $OUT/mine | sort | uniq -c | sort -rn | head -40
echo "== total: $(wc -l < $OUT/mine) (whole tree: $(grep -c 'error:' $OUT/err))"
rm -rf $OUT

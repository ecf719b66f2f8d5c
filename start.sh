#!/bin/bash
# Starts the app under Robolectric from its launcher activity and prints what the screen shows.
# Needs one ./build.sh first.
cd "$(dirname "$0")"
mvn -B -q -o -pl app surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false 2>&1 \
  | grep -vE '^\[(INFO|WARNING)\]|^WARNING:'

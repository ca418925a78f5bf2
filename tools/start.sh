#!/usr/bin/env bash
# Builds the app, starts the stub server on this machine, starts the app under Robolectric from its
# launcher intent (launcher/.../Launcher.java), then stops the server.
# Options for the stub server go in STUB_ARGS, e.g. STUB_ARGS="--update stubs/server/updates/optional.json";
# Maven options follow, e.g. -Danalytics.useSdk=true for the build with the tag SDK.
set -euo pipefail
cd "$(dirname "$0")/.."
java stubs/server/stubserver/StubServer.java ${STUB_ARGS:-} &
server=$!
trap 'kill $server 2>/dev/null' EXIT
mvn -B -q -Pstubs test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false "$@"

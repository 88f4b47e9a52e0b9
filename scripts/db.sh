#!/usr/bin/env bash
# Installs PostgreSQL from Debian's packages when missing, starts it on 127.0.0.1:5432 and
# creates the role and database the settings name. With --fresh the database is made anew.
set -euo pipefail
DB=selbelor
if ! ls /usr/lib/postgresql/*/bin/pg_ctl >/dev/null 2>&1; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
VERSION=$(ls /usr/lib/postgresql | sort -n | tail -1)
if ! pg_lsclusters -h 2>/dev/null | grep -q .; then
    pg_createcluster "$VERSION" main >/dev/null
fi
pg_ctlcluster "$VERSION" main start 2>/dev/null || true
for i in $(seq 1 30); do
    su postgres -c "pg_isready -q -h 127.0.0.1" && break
    sleep 1
done
psql_() { su postgres -c "psql -q -v ON_ERROR_STOP=1 $*"; }
if [ "${1:-}" = "--fresh" ]; then
    psql_ "-c 'DROP DATABASE IF EXISTS $DB'"
fi
if ! su postgres -c "psql -tAc \"SELECT 1 FROM pg_roles WHERE rolname='$DB'\"" | grep -q 1; then
    psql_ "-c \"CREATE ROLE $DB LOGIN PASSWORD '$DB'\""
fi
if ! su postgres -c "psql -tAc \"SELECT 1 FROM pg_database WHERE datname='$DB'\"" | grep -q 1; then
    psql_ "-c 'CREATE DATABASE $DB OWNER $DB'"
fi
echo "PostgreSQL ready: database $DB on 127.0.0.1:5432"

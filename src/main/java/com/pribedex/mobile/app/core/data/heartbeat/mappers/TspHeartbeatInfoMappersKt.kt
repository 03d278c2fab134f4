package com.pribedex.mobile.app.core.data.heartbeat.mappers

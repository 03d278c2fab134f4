package com.pribedex.mobile.app.core.data.vehicle.mappers

package com.pribedex.mobile.app.core.data.tolls.mappers

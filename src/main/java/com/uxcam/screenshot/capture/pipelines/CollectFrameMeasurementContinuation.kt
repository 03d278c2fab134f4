package com.uxcam.screenshot.capture.pipelines

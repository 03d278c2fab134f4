package com.uxcam.screenaction.repository

/**
 * Store of the content shown by the screen actions of a session.
 */
interface UXCamScreenActionContentRepository

class UXCamScreenActionContentRepositoryImpl : UXCamScreenActionContentRepository

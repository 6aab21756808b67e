/*
 * Names the two image sources, CAMERA and GALLERY, as enum choices.
 */
package com.jaltetra.enums

enum class ImageAction{
    CAMERA,GALLERY
}

package com.bumptech.glide;

/**
 * Static helpers shared by the app and its collection helpers.
 */
public class d_2 {
}

// Stand-in for the Glide image-loading library's entry class (com.bumptech.glide.Glide), which
// can't be had here; the project only passes it on.
package com.bumptech.glide;

public class Glide {
}

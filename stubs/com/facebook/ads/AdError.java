// Stand-in for Facebook Audience Network's AdError (an ad service, not rebuilt): the type an ad callback gets.
package com.facebook.ads;

public class AdError {
}

// Stand-in for Facebook Audience Network's Ad (an ad service, not rebuilt): a marker type only.
package com.facebook.ads;

public interface Ad {
}

// Stand-in for an AdCOM protobuf message (obfuscated com.explorestack.protobuf.adcom.c_2) carried
// as the VAST ad.
package com.explorestack.protobuf.adcom;

public class c_2 {
}

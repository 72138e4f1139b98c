// Stand-in for Simple Prefix's service class.
package com.flabaliki.simpleprefix;

public class PlayerInfo {
}

// Stand-in for the weapons mod: a kind of visual effect.
package org.thecelestialworkshop.celestisynth.common.entity.helper;

public class CSVisualType {
}

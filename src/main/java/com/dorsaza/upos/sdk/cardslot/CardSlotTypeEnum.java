/*
 * Card slot kinds, ordinals 0 to 4 in declaration order.
 */
package com.dorsaza.upos.sdk.cardslot;

public enum CardSlotTypeEnum {
	ICC1, ICC2, ICC3, RF, SWIPE
}

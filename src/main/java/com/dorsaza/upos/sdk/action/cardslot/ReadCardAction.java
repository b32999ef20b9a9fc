/*
 * Starts card reading on a set of slots by building one sub-action per slot and then running them
 * in order, collecting the slot types they return. ICC1, ICC2, ICC3 and RF each get a
 * ReadIccCardAction, SWIPE gets a ReadSwipeCardAction, and other slot values are skipped. Every
 * sub-action receives the same timeout and listener plus a reference to this action. The state
 * field moves from LISTENED to START_ACTION, and then to START_LISTENER once at least one
 * sub-action is built.
 */
package com.dorsaza.upos.sdk.action.cardslot;

import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.cardslot.sub.ReadIccCardAction;
import com.dorsaza.upos.sdk.action.cardslot.sub.ReadSwipeCardAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.cardslot.OnCardInfoListener;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReadCardAction extends Action {

	/**
	 * Raw sets: slotTypes holds CardSlotTypeEnum values and cardTypes holds CardTypeEnum values,
	 * as the casts and removals below expect.
	 */
	private Set slotTypes;
	private int timeout;
	private OnCardInfoListener listener;
	private Map options;
    private Set cardTypes;
    public ReadCardState state=ReadCardState.LISTENED;

	private static final String LOG_TAG = "ReadCardAction";

	public ReadCardAction(Set slotTypes, Set cardTypes, int timeout, OnCardInfoListener listener,
			Map options) {
		this.slotTypes = slotTypes;
		this.timeout = timeout;
		this.listener = listener;
		this.cardTypes = cardTypes;
		this.options = options;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		state=ReadCardState.START_ACTION;
		List actions = new ArrayList();
		// The caller's set is iterated directly, so a null slotTypes throws NullPointerException
		// here.
		Iterator iterator = slotTypes.iterator();
		while (iterator.hasNext()) {
			Action subAction = null;
			CardSlotTypeEnum slot = (CardSlotTypeEnum) iterator.next();
			switch (slot) {
			case ICC1:
			case ICC2:
			case ICC3:
			case RF:
				// IC and contactless slots never deliver magnetic stripe data
				try {
					// This edits the caller's cardTypes set in place. An unmodifiable set throws,
					// and a copy without the magnetic type is used instead.
					cardTypes.remove(CardTypeEnum.MAG_CARD);
				} catch (UnsupportedOperationException e) {
					Log.e(LOG_TAG, String.valueOf(e));
					cardTypes = new HashSet(cardTypes);
					cardTypes.remove(CardTypeEnum.MAG_CARD);
				}
				// Several IC slots share the one cardTypes set, which by now has the magnetic type
				// removed.
				subAction = new ReadIccCardAction(timeout, listener, slot,
						cardTypes, this);
				state=ReadCardState.START_LISTENER;
				actions.add(subAction);
				break;
			case SWIPE:
				subAction = new ReadSwipeCardAction(timeout, listener, this,
						options);
				state=ReadCardState.START_LISTENER;
				actions.add(subAction);
				break;
			default:
				break;
			}
		}
		// The sub-actions run while this object's monitor is held, so other code synchronized on
		// this action waits until all of them have run.
		synchronized (this) {
			Set readerTypes = new HashSet();
			Iterator iter = actions.iterator();
			while (iter.hasNext()) {
				Action action = (Action) iter.next();
				action.execute(null);
				// A sub-action that returns null adds nothing, so the result set can be empty even
				// when slots were requested.
				CardSlotTypeEnum slotType = (CardSlotTypeEnum) action.getRet();
				if (slotType != null) {
					readerTypes.add(slotType);
				}
			}
			// mRet is the set of slot types the sub-actions returned; it may be empty but is never
			// null.
			mRet = readerTypes;
		}
	}

}

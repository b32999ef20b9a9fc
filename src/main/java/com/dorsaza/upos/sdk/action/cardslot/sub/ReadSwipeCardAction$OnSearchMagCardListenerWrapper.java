/*
 * Receives the magnetic-stripe reader's search result and forwards it as a CardInfoEntity of type
 * MAG_CARD from the SWIPE slot. Delivery uses the same state check as the ICC wrapper on the
 * owning action's ReadCardAction. Unlike the ICC wrapper, it leaves that reference in place
 * afterward and records no reader. Track data and their check results are copied only when retCode
 * is 0.
 */
package com.dorsaza.upos.sdk.action.cardslot.sub;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.cardslot.ReadCardState;
import com.dorsaza.upos.sdk.cardslot.CardInfoEntity;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.cardslot.LrcEnum;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardInfoEntity;
import com.dorsaza.upos.uapi.device.reader.mag.OnSearchMagCardListener$Stub;

class ReadSwipeCardAction$OnSearchMagCardListenerWrapper extends OnSearchMagCardListener$Stub {
  final ReadSwipeCardAction action;

   ReadSwipeCardAction$OnSearchMagCardListenerWrapper(ReadSwipeCardAction action) {
      super();
      this.action = action;
   }

   @Override
   public void onSearchResult(int retCode, MagCardInfoEntity cardInfo) throws RemoteException {
      Log.d("ReadSwipeCardAction", "sync wait init done");
      // Checks and sets the shared ReadCardAction's state under its lock, so only one callback
      // delivers a card.
      synchronized(action.readCardAction) {
         Log.d("ReadSwipeCardAction", "sync init done");

         Log.d("ReadSwipeCardAction", "status is " + action.readCardAction.state);
         if (action.readCardAction.state != ReadCardState.START_LISTENER) {
            Log.d("ReadSwipeCardAction", "callback not inited or called");
         } else {
            action.readCardAction.state = ReadCardState.LISTENED;
            //转换成UPOS的返回值
            CardInfoEntity cardInfoEntity = new CardInfoEntity();
            cardInfoEntity.setActuralEnterType(CardTypeEnum.MAG_CARD);
            // With a nonzero retCode, cardInfo is never read, so the listener gets an entity
            // holding only the type and slot.
            if (retCode == 0) {
               cardInfoEntity.setTk1(cardInfo.getTk1());
               cardInfoEntity.setTk1ValidResult(this.toLrcEnum(cardInfo.getTk1ValidResult()));
               cardInfoEntity.setTk2(cardInfo.getTk2());
               cardInfoEntity.setTk2ValidResult(this.toLrcEnum(cardInfo.getTk2ValidResult()));
               cardInfoEntity.setTk3(cardInfo.getTk3());
               cardInfoEntity.setTk3ValidResult(this.toLrcEnum(cardInfo.getTk3ValidResult()));
            }

            cardInfoEntity.setmSlotType(CardSlotTypeEnum.SWIPE);
            // Called while still holding the lock, with the reader's retCode passed through
            // unchanged.
            action.cardInfoListener.onCardInfo(retCode, cardInfoEntity);
         }
      }

   }

   /**
    * Maps the reader's track check code: 0 gives PASS, 1 gives NOT_PASS, 2 gives NOT_VERIFY, and
    * any other value gives null.
    */
   private LrcEnum toLrcEnum(int internalResult) {
      LrcEnum result = null;
      switch (internalResult) {
         case 0:
            result = LrcEnum.PASS;
            break;
         case 1:
            result = LrcEnum.NOT_PASS;
            break;
         case 2:
            result = LrcEnum.NOT_VERIFY;
      }

      return result;
   }
}

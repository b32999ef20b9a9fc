package com.dorsaza;

/**
 * Told each update state of MasterInterfaceHelper with its message.
 */
public interface UpdateListener
{
  /**
   * Called with each state code that MasterInterfaceHelper sets, along with its message.
   */
  void onState(int state, String msg);
}

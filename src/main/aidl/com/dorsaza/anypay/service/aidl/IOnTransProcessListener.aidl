package com.dorsaza.anypay.service.aidl;

interface IOnTransProcessListener {
	void OnTransProcess(String data);
}

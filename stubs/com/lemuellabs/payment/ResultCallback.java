/* Stand-in for the united-pay SDK's callback: the pay channel reports its result through it. */
package com.lemuellabs.payment;

public interface ResultCallback {
	void complete(boolean flag);
}

/*
 * Client-side Fabric entrypoint whose initializer currently registers nothing.
 */
package com.dratadex.eternalfoodking.client;

import net.fabricmc.api.ClientModInitializer;

public class EternalfoodkingClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}

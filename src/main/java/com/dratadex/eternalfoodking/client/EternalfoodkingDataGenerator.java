/*
 * Fabric data generation entrypoint; its initializer receives the generator but adds no providers,
 * so nothing is generated from here.
 */
package com.dratadex.eternalfoodking.client;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class EternalfoodkingDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {

	}

}

// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.data.datasource package:
// its data sources, as plain classes holding the services its registry passes them.
package com.unity3d.ads.core.data.datasource

import android.content.Context
import datastore.ProtoDataStore
import androidx.datastore.core.DataStore

class AndroidFIdDataSource(val context: Context) : FIdDataSource

class AndroidFIdExistenceDataSource(val className: String) : FIdExistenceDataSource

class CacheDataSource

class DeveloperConsentDataSource

class DynamicDeviceInfoDataSource

interface FIdDataSource

interface FIdExistenceDataSource

class LegacyUserConsentDataSource

class LifecycleDataSource

class MediationDataSource

class PrivacyDeviceInfoDataSource

class StaticDeviceInfoDataSource

class WebviewConfigurationDataSource(val dataStore: ProtoDataStore)

/** Reads and writes one ByteString held in a data store. */
class ByteStringDataSource(val dataStore: DataStore)

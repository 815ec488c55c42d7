/*
 * Supplies an AndroidFIdExistenceDataSource set up with a fixed class-name string. As a singleton
 * object with no registry, it has no registration prerequisites and can be invoked at any time.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidFIdExistenceDataSource
import com.unity3d.ads.core.data.datasource.FIdExistenceDataSource
import kotlin.jvm.functions.Function0

internal object FIdExistenceDataSourceProvider : Function0<FIdExistenceDataSource> {
    override fun invoke(): FIdExistenceDataSource {
            // The class name is a plain string, so the compiler never checks it against a real
            // class.
            return AndroidFIdExistenceDataSource("com.google.firebase.analytics.FirebaseAnalytics")
    }
}

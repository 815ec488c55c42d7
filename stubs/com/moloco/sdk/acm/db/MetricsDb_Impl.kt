// Stand-in for the Moloco metrics Room database.
package com.moloco.sdk.acm.db

import database.RoomDatabase

class MetricsDb_Impl : RoomDatabase()

// Stand-in for the Moloco metrics upload worker (only its class is named).
package com.moloco.sdk.acm.eventprocessing

class DBRequestWorker

// Stand-in for an ad SDK's web ad host.
package webad

interface AdHost

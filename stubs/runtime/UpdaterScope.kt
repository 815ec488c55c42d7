// Stand-in for Compose runtime's SkippableUpdater: the composer a node's late setters run in.
package runtime

class UpdaterScope(@JvmField val composer: Composer)

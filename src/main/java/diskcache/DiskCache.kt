/*
 * Declares a string-keyed disk cache that hands out snapshots for reading and editors for writing,
 * plus a builder that creates the concrete cache. A directory must be set before build. By default
 * the size limit is a share of the total space on that directory's filesystem, kept between a
 * floor and a ceiling. A snapshot can be turned into an editor, and an editor can be committed or
 * turned back into a snapshot.
 */
package diskcache

import android.os.StatFs
import dispatch.TaskDispatcher
import dispatch.TaskDispatchers
import fileio.FileStorage
import fileio.Path2
import ranges.clamp
import java.io.Closeable
import java.io.File
import java.io.IOException

interface DiskCache {
    val fileSystem: FileStorage

    @Throws(IOException::class)
    fun get(key: String): Snapshot?

    @Throws(IOException::class)
    fun edit(key: String): Editor?

    class Builder {
        private var directory: Path2? = null
        private var fileSystem: FileStorage = FileStorage.SYSTEM
        private var maxSize: Long = 0L
        // Any value above zero makes build ignore maxSize and size the cache from filesystem
        // stats.
        private var maxSizePercent: Double = 0.02
        private var minSize: Long = 10_485_760L
        private var maxSizeLimit: Long = 262_144_000L
        private var cleanupDispatcher: TaskDispatcher = TaskDispatchers.IO

        fun setDirectory(directory: Path2): Builder {
            this.directory = directory
            return this
        }

        fun setDirectory(directory: File): Builder {
            return setDirectory(Path2.fromFile(directory))
        }

        fun build(): DiskCache {
            // Build fails with IllegalStateException when no directory was set.
            val resolvedDirectory = directory ?: error("directory == null")
            val maxSize =
                if (maxSizePercent > 0.0) {
                    try {
                        val directory = resolvedDirectory.toFile()
                        directory.mkdir()
                        val stats = StatFs(directory.absolutePath)
                        // Example: 0.02 × 1,000,000 blocks × 4096 bytes gives 81,920,000 bytes,
                        // which lies inside the clamp range and is kept.
                        val size = maxSizePercent * stats.blockCountLong * stats.blockSizeLong
                        size.toLong().clamp(minSize, maxSizeLimit)
                    } catch (_: Exception) {
                        minSize
                    }
                } else {
                    this.maxSize
                }
            return RealDiskCache(
                maxSize = maxSize,
                cleanupDispatcher = cleanupDispatcher,
                directory = resolvedDirectory,
                fileSystem = fileSystem
            )
        }
    }

    interface Snapshot : Closeable {
        val data: Path2
        val metadata: Path2

        @Throws(IOException::class)
        fun edit(): Editor?
    }

    interface Editor {
        @get:Throws(IOException::class)
        val data: Path2

        @get:Throws(IOException::class)
        val metadata: Path2

        @Throws(IOException::class)
        fun commit()

        @Throws(IOException::class)
        fun toSnapshot(): Snapshot
    }
}

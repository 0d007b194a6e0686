package app.coroutines

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** A coroutine scope whose context is backed by a job that can be created and cancelled. */
public class ScopeHolder : CoroutineScope {
  /**
   * Must be set by createJob before cancelJob or coroutineContext is used, or reading it throws.
   */
  private lateinit var job: Job

  /** Cancels the current job. */
  fun cancelJob() {
    job.cancel()
  }

  /** Creates a new job for this scope. */
  fun createJob() {
    job = Job()
  }

  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main.plus(job)
}

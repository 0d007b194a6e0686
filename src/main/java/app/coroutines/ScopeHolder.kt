package app.coroutines

import Fb.g_2

import ac.C0_2
import ac.K_2
import ac.b0_2
import ac.y0_2

/** A coroutine scope whose context is backed by a job that can be created and cancelled. */
public class ScopeHolder : K_2 {
  /**
   * Must be set by createJob before cancelJob or coroutineContext is used, or reading it throws.
   */
  private lateinit var job: y0_2

  /** Cancels the current job. */
  fun cancelJob() {
    job.a()
  }

  /** Creates a new job for this scope. */
  fun createJob() {
    job = C0_2.b()
  }

  override val coroutineContext: g_2
    get() = b0_2.c().L0(job)
}

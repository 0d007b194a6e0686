package app.interactor

import app.api.DonorRepository
import app.cache.local.AppDatabase
import app.cache.local.toBufferedFlow
import app.callbacks.AsyncSource
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.map

/**
 * 获取指定 doneeId 的“是否收藏”和“是否设为首页”状态（实时更新）。
 *
 * 此 Interactor 封装了底层数据库的响应流，并通过协程通道向外暴露响应式更新。
 *
 * @param database 本地数据库实例（提供 Donee 相关的响应式查询）
 * @param interactorFacilitator 用于执行 Interactor 任务的通用封装
 * @param syncManager 同步管理器
 * @param donorRepository 获取捐赠者信息的接口
 */
class GetDoneeIsFavoriteAndIsHomeInteractor(
  private val database: AppDatabase,
  private val interactorFacilitator: InteractorFacilitator,
  private val syncManager: AsyncSource,
  private val donorRepository: DonorRepository
) {

  /**
   * 获取指定 donee 是否收藏 & 是否设为首页的响应式状态。
   *
   * 调用该方法后会返回一个响应通道，监听底层数据库的变化并实时发出最新状态。
   *
   * @param doneeId 捐赠对象（Donee）的唯一标识
   * @param coroutineScope 用于驱动内部响应流的协程作用域
   * @return 返回一个响应式 Channel，终端每次状态变化时都会收到新的 IsFavoriteAndIsHome 事件
   */
  suspend fun getDoneeFavoriteAndHome(
    doneeId: String,
    coroutineScope: CoroutineScope
  ): Result<ReceiveChannel<IsFavoriteAndIsHome>> {
    return interactorFacilitator.facilitate(GetDoneeIsFavoriteAndIsHomeInteractor::class.java.simpleName) {
      // 若存在捐赠者信息，则先进行同步
      donorRepository.getDonor()?.let {
        syncManager.load()
      }

      // 构建响应式查询流：同时监听 isFavorite 和 isHome 状态
      val flow = database.doneeQueries.countFavorite(doneeId)
        .toBufferedFlow().consumeAsFlow()
        .map { it.executeAsOne() > 0 }
        .combine(
          database.doneeQueries.countHome(doneeId)
            .toBufferedFlow().consumeAsFlow()
            .map { it.executeAsOne() > 0 }
        ) { isFavorite, isHome ->
          IsFavoriteAndIsHome(isFavorite, isHome)
        }

      // 将响应流封装为协程通道
      val channel = coroutineScope.produce<IsFavoriteAndIsHome> {
        flow.collect { send(it) }
      }

      // Success is returned as soon as the channel exists; states arrive on it later.
      Result.Success(channel)
    }
  }

  /**
   * 用于表示某个 Donee 的“收藏状态”和“首页标记状态”。
   *
   * @param isFavorite 是否已收藏
   * @param isHome 是否设为首页
   */
  data class IsFavoriteAndIsHome(
    val isFavorite: Boolean,
    val isHome: Boolean
  )
}

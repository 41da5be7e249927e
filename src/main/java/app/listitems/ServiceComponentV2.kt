package app.listitems

/**
 * The action a goal action card stands for (GoalActionCardViewModel.action). Nothing sets or reads
 * one yet: the card's clicks go through its onActionClickListener and onItemClickListener.
 */
interface ServiceComponentV2

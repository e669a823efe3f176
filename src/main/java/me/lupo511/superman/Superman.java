package me.lupo511.superman;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Superman extends JavaPlugin implements Listener{

	/**
	 * Tracks whether each player currently has powers. A missing key means the player has never
	 * been toggled and is treated like false.
	 */
	public Map<Player,Boolean> isSuperman = new HashMap<Player, Boolean>();
	
	@Override
	public void onEnable() {
		getLogger().info("Superman plugin activated!");
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public void onDisable() {
		getLogger().info("Superman plugin disactivated!");
	}
	
	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args){
		if (cmd.getName().equalsIgnoreCase("superman")){
			// One permission covers both toggling yourself and toggling another player.
			if (sender.hasPermission("superman.use")){
			Player target;
			String tname;
			// With no arguments the sender toggles their own powers. Returning false for the
			// console makes Bukkit show the command usage.
			if(args.length==0){//If the command is executed without arguments
				if (!(sender instanceof Player)){
					return false;//Only a player can give powers to himself
				}
				target = (Player) sender;
				if (isSuperman.containsKey(target)){
					if (!isSuperman.get(target)){
						GivePowers(target);//Gives superman powers to the player
						target.sendMessage("Now you have superpowers!");//Notifies the player
						isSuperman.put(target,true);//Saves in the map that the player has superman powers
						return true;
					} else {
						// This strips every active effect, including ones that GivePowers did not
						// add.
						for (PotionEffect effect : target.getActivePotionEffects()){
							target.removePotionEffect(effect.getType());//Removes all the effects
						}
						target.sendMessage("You don't have superpowers anymore!");//Notifies the player
						isSuperman.put(target,false);//Saves in the map that the player hasn't superman powers
						return true;
					}
				}else{
					GivePowers(target);//Gives superman powers to the player
					target.sendMessage("Now you have superpowers!");//Notifies the player
					isSuperman.put(target,true);//Saves in the map that the player has superman powers	
					return true;
				}
			}
			// With more than one argument no branch matches, and the method falls through to
			// return false.
			if(args.length==1){//If the command is executed with an argument
				target = Bukkit.getServer().getPlayer(args[0]);
				if (target == null){
					sender.sendMessage("Player not found!");//The named player is not online
					return true;
				}
				if (isSuperman.containsKey(target)){
					if (!isSuperman.get(target)){
						GivePowers(target);//Gives superman powers to the player
						target.sendMessage("Now you have superpowers!");//Notifies the player
						tname = target.getName();
						sender.sendMessage(tname+" now has superpowers!");//Notifies the sender of the command
						isSuperman.put(target,true);//Saves in the map that the player has superman powers
						return true;
					}else{
						for (PotionEffect effect : target.getActivePotionEffects()){
							target.removePotionEffect(effect.getType());//Removes all the effects
						}
						target.sendMessage("You don't have superpowers anymore!");//Notifies the player
						tname = target.getName();
						sender.sendMessage(tname+" doesn't have superpowers anymore!");//Notifies the sender of the command
						isSuperman.put(target,false);//Saves in the map that the player has no superman powers
						return true;
					}
				}else{
					GivePowers(target);//Gives superman powers to the player
					target.sendMessage("Now you have superpowers!");//Notifies the player
					tname = target.getName();
					sender.sendMessage(tname+" now has superpowers!");//Notifies the sender of the command
					isSuperman.put(target,true);//Saves in the map that the player has superman powers		
					return true;
				}
			}
			} else return false;
		}
		return false;
	}
	
	public void GivePowers(Player player){
		// Durations are in ticks, so 10000000 lasts about 500000 seconds (roughly 139 hours) at 20
		// ticks per second. Amplifier 2 is zero-based, so each effect is level III.
		player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE,10000000,2));//Gives fire resistance
		player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,10000000,2));//Gives damage resistance
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,10000000,2));//Gives speed
		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,10000000,2));//Gives jump boost
		player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING,10000000,2));//Gives water breathing
		player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,10000000,2));//Gives night vision
	}
	
	@EventHandler
	public void playerDeath(PlayerDeathEvent event){
		Player target = event.getEntity();//Gets the player
		// The player is marked false, so the next command grants powers instead of stripping
		// effects.
		isSuperman.put(target,false);//Saves in the map that the player has no superman powers
		target.sendMessage("You don't have superpowers anymore!");
	}

}

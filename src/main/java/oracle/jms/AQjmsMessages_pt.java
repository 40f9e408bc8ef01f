/*
 * Supplies Portuguese text for the JMS error messages, keyed by numeric code strings, through
 * Java's ListResourceBundle mechanism. A ResourceBundle.getBundle lookup for the base name
 * oracle.jms.AQjmsMessages with a Portuguese locale loads this class. On the first key lookup, the
 * bundle calls getContents once and turns the returned table into an internal map. After that,
 * getString or getObject with a code such as "118" returns the matching text. No instance state is
 * kept here beyond what ListResourceBundle caches from the static table.
 */
package oracle.jms;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, so it must stay public and keep a
 * public no-argument constructor; the implicit default constructor does that. The _pt suffix is
 * what matches it to the Portuguese locale. A code missing here is looked up next in the parent
 * bundle for the same base name, if one is found. If no bundle has the code,
 * ResourceBundle.getString throws MissingResourceException. For example, "211" through "219" are
 * absent from this table, so a lookup for "215" is answered only by a parent bundle or ends in
 * that exception.
 */
public class AQjmsMessages_pt extends ListResourceBundle {
    /**
     * Returns the shared static table itself rather than a copy, and ListResourceBundle reads it
     * when it first needs a key. Each row must be a two-element array whose first element is a
     * String key and second is the value. A null key or value makes that first load throw
     * NullPointerException. If two rows share a key, ListResourceBundle's map keeps the later
     * row's value. Because the map is built once, changes to the array after the first lookup are
     * not seen through this bundle instance.
     */
    public Object[][] getContents() { return contents; }
    /**
     * Keys are decimal code strings, so callers must look up the string form, for example "158"
     * and not the number 158. The order of rows has no effect on lookup. Values are returned
     * exactly as written, with placeholders such as {0} and {1} still in place, which the caller
     * must fill. Entry "108" has two slots: {0} for the message type and {1} for the destination's
     * payload type. Entry "206" likewise takes two arguments, {0} and {1}. Some texts keep
     * characters that matter when shown: "174" contains an embedded newline and indented usage
     * hint, and "205" and "206" carry leading or trailing spaces.
     */
    static final Object[][] contents = {
        { "101", "Modo de entrega inválido {0}"},
        { "102", "Funcionalidade não suportada {0}"},
        { "103", "O método deve ser implementado por subclasses"},
        { "104", "É necessário especificar o Payload de Mensagens"},
        { "105", "É necessário especificar o Agente"},
        { "106", "Não é possível ter mais do que uma Sessão aberta numa JMSConnection"},
        { "107", "Operação não permitida em {0}"},
        { "108", "Não são permitidas mensagens do tipo {0} com Destinos que contenham payload do tipo {1}"},
        { "109", "Classe não encontrada: {0}"},
        { "110", "Não é possível escrever a propriedade {0}"},
        { "111", "É necessário especificar a ligação"},
        { "112", "A ligação é inválida"},
        { "113", "A ligação está no estado parado"},
        { "114", "A ligação está fechada"},
        { "115", "O consumidor está fechado"},
        { "116", "É necessário especificar o nome do subscritor"},
        { "117", "Falha na conversão - tipo de propriedade inválido"},
        { "118", "Valor inválido"},
        { "119", "Valor de Propriedade inválido"},
        { "120", "Falha na eliminação da fila de espera"},
        { "121", "É necessário especificar DestinationProperty"},
        { "122", "Erro interno {0}"},
        { "123", "É necessário que a duração do intervalo não seja inferior a {0} segundos"},
        { "124", "Modo de Eliminação da Fila de Espera inválido"},
        { "125", "Foi especificada uma Fila de Espera inválida"},
        { "126", "Foi especificado um Tópico inválido"},
        { "127", "Destino Inválido"},
        { "128", "Modo de Navegação inválido"},
        { "129", "Tipo de Payload inválido"},
        { "130", "Não é possível activar a fila de espera de JMS para vários consumidores"},
        { "131", "A sessão está fechada"},
        { "132", "Foi excedido o número máximo de propriedades {0}"},
        { "133", "É necessário especificar a mensagem"},
        { "134", "É necessário especificar o nome"},
        { "135", "Driver {0} não suportado"},
        { "136", "Só é possível especificar a factory de payload para destinos com payloads de ADT"},
        { "137", "É necessário especificar a factory de payload para destinos com payloads de ADT"},
        { "138", "O produtor está fechado"},
        { "139", "É necessário especificar o nome da propriedade"},
        { "140", "Propriedade do Sistema inválida"},
        { "141", "A Tabela de Fila de Espera é inválida"},
        { "142", "É necessário criar o tópico de JMS em tabelas de fila de espera activadas para vários consumidores"},
        { "143", "É necessário especificar a fila de espera"},
        { "144", "Não é possível criar a fila de espera de JMS em tabelas de fila de espera activadas para vários consumidores"},
        { "145", "Lista de destinatários inválida"},
        { "146", "Falha no registo"},
        { "147", "O tipo de destino ReplyTo é inválido, foi utilizado o nome de agente reservado 'JMSReplyTo' ou ocorreu um erro de sequenciação em AQjmsDestination"},
        { "148", "Foi excedida a dimensão do nome da propriedade"},
        { "149", "É necessário especificar o subscritor"},
        { "150", "Propriedade não suportada"},
        { "151", "Não é possível utilizar tópicos do tipo EXCEPTION"},
        { "152", "Modo de acesso inválido"},
        { "153", "Tipo de propriedade do Sistema inválida"},
        { "154", "Valor inválido para o desvio de sequência"},
        { "155", "Excepção de AQ {0}"},
        { "156", "Classe Inválida {0}"},
        { "157", "Excepção de E/S {0}"},
        { "158", "Excepção de SQL {0}"},
        { "159", "Selector inválido {0}"},
        { "160", "Excepção de EOF {0}"},
        { "161", "Excepção de MessageFormat: {0}"},
        { "162", "Não é possível Ler a Mensagem"},
        { "163", "Não é possível Escrever a Mensagem"},
        { "164", "O elemento não existe"},
        { "165", "Foi excedida a dimensão máxima do valor da propriedade"},
        { "166", "É necessário especificar o tópico"},
        { "167", "É necessário especificar a factory de payload ou Sql_data_class"},
        { "168", "Não é possível especificar a factory de payload e sql_data_class"},
        { "169", "Não é possível que Sql_data_class seja nulo"},
        { "170", "messageID Relativa Inválida"},
        { "171", "A mensagem não está definida para conter {0}"},
        { "172", "Mais do que uma tabela de fila de espera corresponde à consulta {0}"},
        { "173", "Tabela de Fila de Espera {0} não encontrada"},
        { "174", "É necessário especificar a classe de filas de espera com payloads de objectos\n  Utilize dequeue(deq_option, payload_fact) ou dequeue(deq_option, sql_data_cl)"},
        { "175", "É necessário especificar DequeueOption"},
        { "176", "É necessário especificar EnqueueOption"},
        { "177", "Tipo de payload inválido: Utilize dequeue(deq_option) para filas de espera de payload de valores desformatados"},
        { "178", "Nome de Fila de Espera inválido - {0}"},
        { "179", "Nome de Tabela de Fila de Espera inválido - {0}"},
        { "180", "Tipo de Fila de Espera inválido"},
        { "181", "Valor inválido de wait_time"},
        { "182", "Mais do que uma fila de espera corresponde à consulta"},
        { "183", "Não existe nenhum driver de AQ registado"},
        { "184", "O objecto da fila de espera é inválido"},
        { "185", "É necessário especificar QueueProperty"},
        { "186", "É necessário especificar QueueTableProperty"},
        { "187", "É necessário especificar a Tabela de Fila de Espera"},
        { "188", "O objecto QueueTable é inválido"},
        { "189", "A matriz de bytes é demasiado pequena"},
        { "190", "Fila de espera {0} não encontrada"},
        { "191", "É necessário que sql_data_cl seja uma classe que implemente a interface SQLData"},
        { "192", "Valor de Visibilidade inválido"},
        { "193", "Não é possível que as filas de espera de JMS contenham payloads do tipo RAW"},
        { "194", "O objecto da sessão é inválido"},
        { "195", "Tipo de objecto inválido: é necessário que o objecto implemente a interface CustomDatum/ORAData ou SQLData"},
        { "196", "Não é possível ter mais do que um Navegador de Filas de Espera aberto para o mesmo destino numa Sessão de JMS"},
        { "197", "É necessário especificar o endereço do agente para o subscritor remoto"},
        { "198", "Operação inválida: Listener de mensagens privilegiado definido para a Sessão"},
        { "199", "Falha no registo de recepção assíncrona de mensagens"},
        { "200", "É necessário especificar o destino"},
        { "201", "É necessário especificar todos os destinatários em recipient_list"},
        { "202", "Falha na anulação do registo de recepção assíncrona de mensagens"},
        { "203", "É necessário especificar a Factory de Payload"},
        { "204", "Ocorrência de erro na camada AQ JNI"},
        { "205", " Excepção de Nomeação "},
        { "206", "Excepção de XA XAError-{0} :: OracleError-{1} "},
        { "207", "Excepção de JMS {0}"},
        { "208", "Excepção de XML SQL "},
        { "209", "Excepção de XML SAX "},
        { "210", "Excepção de Análise de XML "},
        { "220", "A ligação já não está disponível"},
        { "221", "Não está disponível nenhuma ligação à base de dados física no pool de ligações "},
        { "222", "Tipo de factory de Payload inválido"},
        { "223", "É necessário que a factory de payload dos destinos com payload Sys.AnyData seja nula - utilize antes typemap"},
        { "224", "O typemap é inválido - é necessário preenchê-lo com correspondências SQLType/OraDataFactory para receber mensagens de destinos Sys.AnyData"},
        { "225", "Driver JDBC inválido - é necessário utilizar o driver OCI para esta operação"},
        { "226", "A Mensagem Só de Cabeçalho não tem corpo"},
        { "227", "Tentativa ilegal de confirmação numa Sessão de JMS não transaccionada"},
        { "228", "Tentativa ilegal de anulação numa Sessão de JMS não transaccionada"},
        { "229", "É necessário especificar {0}"},
        { "230", "Operação ilegal na subscrição durável com TopicSubscriber activo"},
        { "231", "É necessário que todos os consumidores no destino temporário pertençam à mesma ligação/sessão que criou o destino temporário"},
        { "232", "Foi especificado um utilizador/senha inválido para a ligação de JMS"},
        { "233", "As informações necessárias do subscritor não estão disponíveis"},
        { "234", "A operação não é permitida no domínio de mensagens actual"},
        { "235", "Não é possível referenciar o nome do subscritor durável com um tópico no método de anulação da subscrição."},
        { "236", "OJMS encontrou parâmetros identificadores da OCI inválidos."},
        { "237", "Não é possível iniciar o processo leve para o listener de mensagens."},
        { "238", "Tentativa ilegal de recuperação numa Sessão de JMS transaccionada"},
        { "239", "Tentativa ilegal de chamada do método {0} numa XASession."},
	{ "240", "Tentativa ilegal de chamada de setClientID depois de outras acções."},
	{ "241", "Tentativa ilegal de apagamento do destino temporário quando existem consumidores a utilizá-lo."},
	{ "242", "Tentativa ilegal de colocação da mensagem em fila de espera com visibilidade imediata e o processo de colocação em fila de espera de três fases."},
	{ "243", "Tópico {0} não encontrado"}
    };
};
